/*
 * Holds nodes, edges stored as Point pairs of node ids, and the NanoBots placed on them, and runs
 * a tick-based simulation over them. runSim resets marks, bots and the clock, then on each tick
 * animates bots toward their nodes, lets every live bot whose start time has come eat and then
 * move, kills bots whose move returns false or that share a node with a bot of smaller lastMove,
 * and advances time. The loop ends when end() clears run or no bot is alive.
 */
package melvolix.graph;

import java.awt.Color;
import java.awt.Point;
import java.util.Random;
import java.util.Vector;

import melvolix.bot.NanoBot;

public class NodeSet {
	public static final int MAX_EDGES=4;
	
	Vector nodes = new Vector();

	private Vector edges = new Vector();
	
	  Vector bots = new Vector();
	 
	  Node[] leafs=null;

	  Color color=null;


	/**
	 * Shared by all instances; each constructor call takes its current value as id and then
	 * increments it.
	 */
	public static int count = 0;
	public int id=0;
	public int MIN_BOTS = -1;
	public int time=0;
	public int OFFICIAL_START_TIME=0;

	public boolean solved=false;

	public boolean run=true;
	public int SLEEP=1;
	public int ANI_SLEEP=5;
	
	public  NodeSet() {
	   id = count++;
	   System.out.println("nodeset: finished");
	}
	
	public void addBot(NanoBot bot) {
	  bots.addElement(bot);
	}
	public NanoBot getBot(int b) {
	  return (NanoBot)bots.elementAt(b);
	}
	public int getBotSize() {
		return bots.size();
	}
	

	public void unmarkNodes() {
		for(int i=0;i<nodes.size();i++) {
			 getNode(i).unMark();
		}
	}
	public String toString() {
	    String node = "node(id,xloc,yloc)\n";
		for(int i=0;i<nodes.size();i++) {
			node+=getNode(i).toString()+"\n";
		}
	    String edge  = "\nedge(nodeid1,nodeid2)\n";
	    
	    for(int i=0;i<edges.size();i++) {
	    	// Each edge is printed as its two node ids, x then y, one per line after the node
	    	// list.
	    	Point p=(Point)edges.elementAt(i);
	        edge+=p.x+","+p.y+"\n";
	    }
	    return node+edge;
	   
	}
	public void clearBots() {
		for(int i=0;i<getNodeSize();i++) {
			getNode(i).setBot(null);
		  }
		bots.removeAllElements();
	}
	/**
	 * Clears node marks and each node's bot reference and calls reset on every bot, keeping the
	 * bot list itself, unlike clearBots.
	 */
	public void reset() {
	  System.out.println("resetting");
	  unmarkNodes();
	  run=true;
	  time=0;
	  if(bots ==null) { 
		  return;
	  }
	  int c= getNodeSize();
	  for(int i=0;i<c;i++) {
		  Node n=getNode(i);
		  n.setBot( null );
	  }
	  int c1=bots.size();
	  for(int i=0;i<c1;i++) {
        ((NanoBot)bots.elementAt(i)).reset();
      }
	  System.out.println("end resetting");
	}
	public  void unmarkNodes(Node[] nodes) {
		for(int i=0;i<nodes.length;i++) {
			nodes[i].unMark();
		}
	}
	public void unmarkNodes(Vector nodes) {
		for(int i=0;i<nodes.size();i++) {
			 ((Node)nodes.elementAt(i)).unMark();
		}
	}
    public Node[] toArray(Vector v) {
    	
		Node[] nodes = new Node[v.size()];
		int c = v.size();
		for(int i=0;i<c;i++) 
		   nodes[i] = (Node)v.elementAt(i);
		return nodes;
	}
	public int liveCount() {
	  int count=0;
	  for(int i=0;i<bots.size();i++) {
	     NanoBot one = (NanoBot)bots.elementAt(i);
		 if(one.isAlive()) count++;
	  }
	  return count;
	}
	/**
	 * First records each active bot's straight-line distance from its drawn position to its node,
	 * then over step substeps moves it by distance/step along the offset divided by |x|+|y|; a bot
	 * at (10,0) with its node at (0,0) and step 150 moves 10/150 per substep and arrives after
	 * 150. Each substep sleeps ANI_SLEEP ms, so the 150 substeps runSim asks for take at least 750
	 * ms with the default of 5.
	 */
	public void animate(double step) {
	  for(int i=0;i<bots.size();i++) {
	    NanoBot bot =  getBot(i);
	    if( bot.isAlive() && time >= bot.getStartTime() ) {
	    	double x = bot.x-bot.getNode().getLoc().x;
	    	double y = bot.y-bot.getNode().getLoc().y;
	    	bot.distance =Math.sqrt(x*x+y*y);
	    }
	  }
	  for(int s=0;s<step;s++) {
	   for(int i=0;i<bots.size();i++) {
		    NanoBot bot =  getBot(i);
		    if( bot.isAlive() && time >= bot.getStartTime() ) {
		        double x = bot.x-bot.getNode().getLoc().x;
		        double y = bot.y-bot.getNode().getLoc().y;
		        // A bot already on its node is skipped, which also avoids dividing by zero.
		        if(x==0 && y==0) continue;
		       double x2 = x/(Math.abs(x) + Math.abs(y));
		        double y2 = y/(Math.abs(x) + Math.abs(y));
		      
		        bot.x -= (bot.distance/step)*x2;
		        bot.y -= (bot.distance/step)*y2;
		    }
	  }
	  try {
	    Thread.sleep(ANI_SLEEP);
	  } catch (InterruptedException e) {
	    e.printStackTrace();
	  }
	  }
	}
	public void end() {
	  run=false;
	}
	public  Vector runSim() {
		System.out.println( " running simulation");
		reset();
		while( run && liveCount() > 0 ) {
		  System.out.println("time:= "+time+" alive "+liveCount());

		   animate(150);

		   for(int i=0;i<bots.size();i++) {
		    NanoBot bot =  getBot(i);
		    if( bot.isAlive() && time >= bot.getStartTime() ) {
		      bot.eat();
		    }
		  }
		  // Every bot eats before any bot moves within a tick.
		  for(int i=0;i<bots.size();i++) {
		    NanoBot bot =  getBot(i);
		    if( bot.isAlive() && time >= bot.getStartTime() ) {
		      boolean lives = bot.move();
		      if(!lives) {
		    	  bot.die();
		      }
		    }
		  }
		  for(int i=0;i<bots.size();i++) {
		      NanoBot one = (NanoBot)bots.elementAt(i);
		      if( one.isAlive() ) {
		    	 int k=bots.size();
		        for(int j=0;j<k;j++) {
		          NanoBot check = (NanoBot)bots.elementAt(j);
		          if(one!=check) { 
		            if( one.getNode()==check.getNode() ) {
		              // Of two bots on the same node the one with the larger lastMove dies; equal
		              // values leave both alive.
		              if(one.lastMove> check.lastMove) {
		                one.die(); 
		             }
		            }
		          }
		        }
		      }
		  }
		  time++;
		  try {
		    Thread.sleep(SLEEP);
		  } catch (InterruptedException e) {
		    e.printStackTrace();
		  }
		}
		System.out.println(" ending simulation ");
		return new Vector();

	}

	public void setColor(Color c) {
	  this.color = c;
	}
	public Color getColor() {
	  return color;
	}
	public void addNode(Node node) {
		nodes.addElement(node);
		
	}
	public void addEdge(int id,int id2) {
	   edges.addElement(new Point(id,id2));
	}
	public boolean hasEdge(int id,int id2) {
	   // Edges count in either direction: Point equality compares coordinates, so both orders are
	   // tried.
	   return edges.contains(new Point(id,id2)) || edges.contains(new Point(id2,id));
	}
	public int getEdgeCount() {
	  return edges.size();
	}
	public Node getNode(int i) {
		return (Node)nodes.elementAt(i);
	}
	
	public Node getNode(int x, int y) {
		
		for(int i=0;i< getNodeSize();i++) {
			Node n=getNode(i);
			// Linear search by coordinates; returns null when no node sits at (x, y).
			if(n.p.x==x && n.p.y==y) 
			{ 
						return n;
			}
		}
		
		return null;
	}
	
	public int getNodeSize() {
		return nodes.size();
	}
	/**
	 * Leaves are recomputed on every call, so results include edges added since the last call.
	 */
	public Node getLeaf(int i) {
		findLeafs();
		return leafs[i];
	}
	public int getLeafSize() {
		findLeafs();
		return leafs.length;
	}
	/**
	 * The leaves are the nodes with exactly one edge, found anew from the nodes and edges so far.
	 */
	private void findLeafs() {
		Vector v = new Vector();
		for(int i=0;i<getNodeSize();i++) {
			int c=0;
			for(int e=0;e<edges.size();e++) {
				Point p=(Point)edges.elementAt(e);
				if(p.x==getNode(i).id) c++;
				if(p.y==getNode(i).id) c++;
			}
			if(c==1) v.addElement(getNode(i));
		}
		leafs = toArray(v);
	}
	public static void main(String[] args) {
		
	  }
	Random r = new Random(1);
	
}
