package melvolix.bot;

import java.awt.Point;

import melvolix.graph.KNode;

/**
 * The KNanoBot represents a program that is placed on a node in a graph.  It
 * executes actions based on its surrounding and its state.
 */
public class KNanoBot {
	public static final int UP = 4;
	public static final int LEFT = 3;
	public static final int DOWN = 2;
	public static final int RIGHT = 1;
	protected int nodesMunched;
	protected boolean alive;
	protected int cycle;
	protected int deltaPosition;
	protected int[] instructionOrder;
	protected KNode startPosition;
	protected KNode location;
	private double id;
    /**
     * Create a nanobot by passing it a space-separated list of
     * <code>char</code>s representing the actions the bot should perform.
     * Valid instructions are [R, L, U, D]
     * @param instOrder String of space seperated valid instructions
     * @param start the node the bot starts on
     */
    public KNanoBot(String instOrder, KNode start) {
    	// The id is a whole number from 0 to 99. It appears only in log output, and two bots can
    	// draw the same value.
    	id=Math.floor(Math.random()*100);
    	location = start;
    	startPosition = start;
        // Instructions must be separated by single spaces. A token other than U, D, L or R leaves
        // its slot at 0, which no direction matches, so nextMove always skips that slot.
        String[] parts = instOrder.split(" ");
        instructionOrder = new int[parts.length];
        alive = true;
        // The start node counts as munched and is marked right away, so no bot can move onto it.
        nodesMunched = 1;   // auto marks current node
        location.mark();
        cycle = 0;
        for (int i=0; i<parts.length; i++) {
            parts[i] = parts[i].toUpperCase();
            if(parts[i].equals("U")) {
            	instructionOrder[i]=UP;
            } else if(parts[i].equals("D")) {
            	instructionOrder[i]=DOWN;
            } else if(parts[i].equals("L")) {
            	instructionOrder[i]=LEFT;
            } else if(parts[i].equals("R")) {
            	instructionOrder[i]=RIGHT;
            }
        }
    }    

    /**
     * Determine the next move that the bot will make from the current position.
     * Sets <code>deltaPosition</code> to the number of instructions skipped.
     * This value will have one added to it and be used to offset the cycle
     * after this call.
     * @return the <code>KNode</code> that the bot will move to from the current.
     */
    public KNode nextMove() {
	    // Directions are tried starting at index cycle mod length, wrapping around. For "U R D" at
	    // cycle 4, R is tried first, then D, then U.
	    deltaPosition = 0;
	   
	    KNode possible = null;
	    while(deltaPosition<instructionOrder.length) {
	    	
	        int directionIndex = (cycle + deltaPosition) % instructionOrder.length;
	        int direction = instructionOrder[directionIndex];
	    	
	        switch(direction) {
	        	case UP:
	        		possible = getUnmarkedUp();
	        		break;
	        	case DOWN:
	        		possible = getUnmarkedDown();
	        		break;
	        	case LEFT:
	        		possible = getUnmarkedLeft();
	        		break;
	        	case RIGHT:
	        		possible = getUnmarkedRight();
	        		break;
	        	default:
	        		break;
	        }

	        if(possible!=null) {
	        	return possible;
	        }
	        deltaPosition++;
	    }

	    // Null means every direction led to a marked or absent neighbour. deltaPosition then
	    // equals the instruction count.
	    return possible;
    }
        
    /**
     * Up is y-1 and down is y+1, so y grows downward. Only an unmarked neighbour at exactly that
     * point qualifies.
     */
    private KNode getUnmarkedLeft() {
		KNode[] others = location.getNeighbors();
		int destX = location.getX()-1;
		int destY = location.getY();
		for(int i=0; i<others.length; i++) {
			if(!others[i].isMarked()) {
				if(others[i].getPoint().equals(new Point(destX, destY))) {
					return others[i];
				}
			}
		}
		
		return null;
    }
    private KNode getUnmarkedRight() {
		KNode[] others = location.getNeighbors();
		int destX = location.getX()+1;
		int destY = location.getY();
		for(int i=0; i<others.length; i++) {
			if(!others[i].isMarked()) {
				if(others[i].getPoint().equals(new Point(destX, destY))) {
					return others[i];
				}
			}
		}
		
		return null;
    }
    private KNode getUnmarkedUp() {
		KNode[] others = location.getNeighbors();
		int destX = location.getX();
		int destY = location.getY()-1;
		for(int i=0; i<others.length; i++) {
			if(!others[i].isMarked()) {
				if(others[i].getPoint().equals(new Point(destX, destY))) {
					return others[i];
				}
			}
		}
		
		return null;
    }
    private KNode getUnmarkedDown() {
		KNode[] others = location.getNeighbors();
		int destX = location.getX();
		int destY = location.getY()+1;
		for(int i=0; i<others.length; i++) {
			if(!others[i].isMarked()) {
				if(others[i].getPoint().equals(new Point(destX, destY))) {
					return others[i];
				}
			}
		}
		
		return null;
    }

    public synchronized KNode nextOLDMove() {
    	
    	if(!alive) {
    		return null;
    	}
    	
	    int position = cycle % instructionOrder.length;
	    
	    KNode[] others = location.getNeighbors();
	    boolean shouldDie = true;
	    for(int i=0; i<others.length; i++) {
	      shouldDie = shouldDie && others[i].isMarked();
	    }
	    
	    if(shouldDie || others.length==0) {
	    	return null;
	    }
	    
	    int chosen = -1;
	    while(deltaPosition<instructionOrder.length) {

	    	int destX = location.getX();
	    	int destY = location.getY();
	    	
	        int nextInstruction = (position + deltaPosition) % instructionOrder.length;
	        int nextDirection = instructionOrder[nextInstruction];
	        
	        switch(nextDirection) {
	        	case UP:
	        		destY--;
	        		break;
	        	case DOWN:
	        		destY++;
	        		break;
	        	case LEFT:
	        		destX--;
	        		break;
	        	case RIGHT:
	        		destX++;
	        		break;
	        	default:
	        		break;
	        }
	    
		    for(int i=0; i<others.length; i++) {
		    	if(!others[i].isMarked()) {
		    		if(others[i].getPoint().equals(new Point(destX, destY))) {
		    			chosen = i;
		    			break;
		    		}
		    	}
		    }
		    
		    if(chosen!=-1) {
		    	break;
		    }
	    	System.out.println(id + " inspecting from " + location + " dir="+ nanoDirection(nextDirection) + " Nothiing ");
	        deltaPosition++;
	    }	    
	    if(chosen!=-1) {
	    	return others[chosen];
	    }
	    else {
	    	return null;
	    }
    }

    /**
     * Perform the movement specified by the call to nextMove().  This call
     * should set the cycle to <code>cycle + deltaPosition + 1</code> and
     * <code>deltaPosition</code> to <code>0</code>.
     * 
     * When this call is completed the position of the bot should have changed
     * and the <code>getNodesMunched</code> should have increased by one.
     */
    public void move() {
        // move calls nextMove itself, so callers need not call it first.
        KNode next = nextMove();
    	
    	// A dead bot, or one with nowhere to go, keeps its location, cycle and count.
    	if(alive && next!=null) {
            int directionIndex = cycle % instructionOrder.length;
            String oldDirection = nanoDirection(instructionOrder[directionIndex]);
        	System.out.println("***"+id + "start "+ location +" Direction is " + oldDirection+directionIndex +" cycle "+cycle);
        	next.mark();
        	location=next;
        	nodesMunched++;
        	// The cycle moves past the instruction that was used. At cycle 2 with one skip, it
        	// becomes 4, and the next scan starts after the used instruction.
        	cycle +=1+deltaPosition;
            directionIndex = cycle % instructionOrder.length;
            String newDirection = nanoDirection(instructionOrder[directionIndex]);
        	System.out.println("***"+id + " end "+ location +" facing " + newDirection + directionIndex + " code = "+ getCode() + " cycle "+cycle);

    	}
    	deltaPosition=0;
    }

    /**
     * Get the direction this bot will next move in.
     * @return the direction the bot will next move
     */
    public int getDirection() {
	    return instructionOrder[(cycle + deltaPosition) % instructionOrder.length];
    }

    /**
     * Return how many nodes this bot has visited, including the node it is
     * currently on.  If the bot has been reset, this value should be one. 
     * @return how many nodes have been visited, including the current node
     */
    public int getNodesMunched() {
	    return nodesMunched;
    }

    /**
     * Return if this bot is currently alive.
     * 
     * If the bot has had <code>kill()</code> called it should return
     * <code>false</code> until it is cleared.
     * @return whether the bot is alive
     */
    public boolean isAlive() {
	    return alive;
    }

    /**
     * Stop the robot. This should cause the <code>isAlive()</code> to be
     * <code>false</code> but not change any other state in the bot.
     */
    public void kill() {
    	alive = false;
    }

    /**
     * Clear the bot's internal state, resetting it to as if nextMove() had
     * never been called.
     * 
     * This should place the nanobot at the start position and set the
     * munched value back to its original value and respawn the bot if
     * it had killed perviously.
     */
    public void clear() {
    	// Only the start node is marked again. Marks left on other nodes stay as they were.
    	cycle = 0;
    	location = startPosition;
    	nodesMunched = 1;
    	location.mark();
    	alive = true;
    }

    public KNode getCurrentLocation() {
    	return location;
    }
    
    /**
     * The letters are joined without spaces, for example "URD". A slot holding 0 adds "UKNOWN".
     */
    public String getCode() {  
    	String nanoCode="";
        for (int i=0; i<instructionOrder.length; i++) {
        	nanoCode = nanoCode + nanoDirection(instructionOrder[i]);
        }
        return nanoCode;
    }

    
    private String nanoDirection( int n ) {
    	switch(n){
    	case UP:
    		return "U";
    	case DOWN:
    		return "D";
    	case LEFT:
    		return "L";
    	case RIGHT:
    		return "R";
    	}
    	return "UKNOWN";
    }
}
