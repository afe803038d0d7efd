package melvolix.bot;

import melvolix.graph.Node;
import melvolix.graph.NodeSet;

/**
 * A bot simulated on a NodeSet. From its start time on it munches the node it stands on and
 * moves by its program of direction codes (KNanoBot.UP ...). x and y are its animated position.
 */
public class NanoBot {
	public double x, y, distance;
	public int lastMove;
	protected int[] program;
	protected int instruction;
	protected Node start;
	protected Node node;
	protected int startTime;
	protected boolean alive;
	protected NodeSet set;

	public NanoBot(int[] program, Node start, int startTime, NodeSet set) {
		this.program = program;
		this.start = start;
		this.startTime = startTime;
		this.set = set;
		reset();
	}

	public void reset() {
		node = start;
		alive = true;
		instruction = 0;
		lastMove = 0;
		x = start.getLoc().x;
		y = start.getLoc().y;
	}

	public boolean isAlive() {
		return alive;
	}

	public void die() {
		alive = false;
	}

	public int getStartTime() {
		return startTime;
	}

	public Node getNode() {
		return node;
	}

	public void eat() {
		node.mark();
	}

	/**
	 * Directions are tried from the current instruction on, wrapping around, as in KNanoBot. The
	 * first that leads to an unmarked node joined to this one is taken; with none, the bot stays
	 * and false is returned.
	 */
	public boolean move() {
		for(int d=0; d<program.length; d++) {
			int i = (instruction + d) % program.length;
			int destX = node.p.x;
			int destY = node.p.y;
			switch(program[i]) {
				case KNanoBot.UP:
					destY--;
					break;
				case KNanoBot.DOWN:
					destY++;
					break;
				case KNanoBot.LEFT:
					destX--;
					break;
				case KNanoBot.RIGHT:
					destX++;
					break;
				default:
					continue;
			}
			Node next = set.getNode(destX, destY);
			if(next!=null && !next.isMarked() && set.hasEdge(node.id, next.id)) {
				node = next;
				lastMove = program[i];
				instruction = i+1;
				return true;
			}
		}
		return false;
	}
}
