package melvolix.graph;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Checks that building a KGraph renumbers the nodes met in the edges, and checks its size,
 * neighbours and connected components. Nodes passed without an edge are dropped.
 */
class KGraphTest {
	static KNode n(int id, int x, int y) {
		return new KNode(null, id, x, y);
	}

	@Test
	void buildRenumbersNodesFromEdgesAndLeavesOutLoneNodes() {
		KNode a = n(7, 2, 0), b = n(3, 2, 1), c = n(5, 4, 1), lone = n(8, 9, 9);
		KGraph g = KGraphFactory.buildFromParts(new KNode[] {a, b, c, lone},
				new KEdge[] {new KEdge(a, b), new KEdge(b, c)});
		KNode[] nodes = g.getNodes();
		assertEquals(3, nodes.length);
		assertEquals("0(2,0) 1(2,1) 2(4,1)", nodes[0] + " " + nodes[1] + " " + nodes[2]);
		// Width and height are one past the largest x and y: x up to 4 gives 5, y up to 1 gives 2.
		assertEquals(5, g.getWidth());
		assertEquals(2, g.getHeight());
		assertSame(nodes[1], g.getUniqueEdges()[1].getNodes()[0]);
	}

	@Test
	void neighborsAndConnectedComponents() {
		KNode a = n(0, 0, 0), b = n(1, 1, 0), c = n(2, 1, 1), d = n(3, 3, 0), e = n(4, 3, 1);
		KGraph g = KGraphFactory.buildFromParts(new KNode[0],
				new KEdge[] {new KEdge(a, b), new KEdge(b, c), new KEdge(c, a), new KEdge(d, e)});
		KNode[] nodes = g.getNodes();
		// Neighbours come in edge order: a-b gives nodes[0], then b-c gives nodes[2].
		KNode[] around = nodes[1].getNeighbors();
		assertEquals(2, around.length);
		assertSame(nodes[0], around[0]);
		assertSame(nodes[2], around[1]);
		// The mark shows that building components leaves no marks behind, and that a marked node
		// still joins its component.
		nodes[4].mark();
		KGraph[] cc = g.getConnectedComponents();
		assertEquals(2, cc.length);
		assertEquals(3, cc[0].getNodes().length);
		assertEquals(3, cc[0].getUniqueEdges().length);
		// Each component numbers its own nodes from 0.
		assertEquals("0(3,0) 1(3,1)", cc[1].getNodes()[0] + " " + cc[1].getNodes()[1]);
		assertFalse(nodes[4].isMarked());
	}
}
