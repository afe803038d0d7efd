package heurgame;

/**
 * Stand-in for the game framework's player token: the framework (the game's server) is not to be
 * had, and the wrangler only uses tokens as keys. It holds the player's name for printing.
 */
public class PlayerToken {
	private String name;

	public PlayerToken(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
