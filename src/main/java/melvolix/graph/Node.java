package melvolix.graph;

import java.awt.Point;

import melvolix.bot.NanoBot;

/**
 * A node of a NodeSet board at point p. It is marked once munched, and keeps the bot standing on it.
 */
public class Node {
	public int id;
	public Point p;
	boolean marked=false;
	NanoBot bot=null;

	public Node(int id,int x,int y) {
		this.id = id;
		p = new Point(x,y);
	}
	public Point getLoc() {
		return p;
	}
	public void mark() {
		marked=true;
	}
	public boolean isMarked() {
		return marked;
	}
	public void unMark() {
		marked=false;
	}
	public void setBot(NanoBot bot) {
		this.bot = bot;
	}
	public String toString() {
		return id+","+p.x+","+p.y;
	}
}
