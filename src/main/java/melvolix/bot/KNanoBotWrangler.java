/*
 * Keeps each player's bots in a Hashtable from PlayerToken to a Vector of KNanoBot.
 */
package melvolix.bot;

import heurgame.PlayerToken;

import java.util.Hashtable;
import java.util.Vector;

public class KNanoBotWrangler {
	private int botLimit;
	private Hashtable playerToBots;

	public KNanoBotWrangler() {
		playerToBots = new Hashtable();
	}
	
	public synchronized boolean addNanoBot(PlayerToken owner, KNanoBot newBot) {
		synchronized(playerToBots) {
			if(playerToBots.get(owner)==null) {
				playerToBots.put(owner, new Vector());
			}

			Vector botVector = (Vector)playerToBots.get(owner);

			boolean dupes=false;
			for(int i=0; i<botVector.size(); i++) {
				KNanoBot n = (KNanoBot)botVector.get(i);
				// A bot is refused, and false returned, when another bot of the same owner already
				// has an equal location; bots of other owners are not checked.
				dupes= dupes || n.location.equals(newBot.location);
			}
			if(!dupes) {
				botVector.add(newBot);
				playerToBots.put(owner, botVector);      
			}

			return !dupes;
		}
	}
	
	public synchronized Vector getNanoBots(PlayerToken owner) {
		
		synchronized(playerToBots) {

			Vector ret = (Vector)playerToBots.get(owner);
			// An unknown owner gets an empty Vector stored for it, so callers never get null.
			if(ret==null) {
				playerToBots.put(owner, new Vector());
			}
			ret = (Vector)playerToBots.get(owner);
			return ret;
		}
	}
}
