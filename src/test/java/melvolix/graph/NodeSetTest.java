package melvolix.graph;

import static org.junit.jupiter.api.Assertions.*;

import melvolix.bot.KNanoBot;
import melvolix.bot.NanoBot;

import org.junit.jupiter.api.Test;

/**
 * Checks NodeSet's printed form, node lookup by point, leaf counting and a two-bot run of runSim
 * on a line of nodes.
 */
class NodeSetTest {
	/** A line of nodes 0..count-1 along y=0, each joined to the next. */
	static NodeSet line(int count) {
		NodeSet set = new NodeSet();
		set.SLEEP = 0;
		set.ANI_SLEEP = 0;
		for(int i=0; i<count; i++) {
			set.addNode(new Node(i, i, 0));
			if(i>0) set.addEdge(i-1, i);
		}
		return set;
	}

	@Test
	void printsFindsNodesAndLeaves() {
		NodeSet set = line(3);
		assertEquals("node(id,xloc,yloc)\n0,0,0\n1,1,0\n2,2,0\n\nedge(nodeid1,nodeid2)\n0,1\n1,2\n", set.toString());
		assertSame(set.getNode(1), set.getNode(1, 0));
		assertNull(set.getNode(1, 1));
		// The ends of a line are its two leaves, and getLeaf keeps node order. Hanging node 3 off
		// node 1 adds a third leaf.
		assertEquals(2, set.getLeafSize());
		assertSame(set.getNode(2), set.getLeaf(1));
		set.addNode(new Node(3, 1, 1));
		set.addEdge(3, 1);
		assertEquals(3, set.getLeafSize());
	}

	@Test
	void runSimKillsTheLargerLastMoveOnSharedNodeAndEnds() {
		NodeSet set = line(4);
		NanoBot right = new NanoBot(new int[] {KNanoBot.RIGHT}, set.getNode(0), 0, set);
		NanoBot left = new NanoBot(new int[] {KNanoBot.LEFT}, set.getNode(3), 1, set);
		set.addBot(right);
		set.addBot(left);
		set.runSim();
		assertEquals(0, set.liveCount());
		assertEquals(3, set.time);
		assertSame(set.getNode(2), right.getNode());
		assertSame(set.getNode(2), left.getNode());
		assertTrue(set.getNode(3).isMarked());
		assertEquals(2.0, right.x, 1e-9);
		assertEquals(3.0, left.x, 1e-9);
	}
}
