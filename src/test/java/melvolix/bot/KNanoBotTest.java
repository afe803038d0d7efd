/*
 * Checks KNanoBot movement and the wrangler's placement rule on a small graph built through
 * KGraphFactory. Each test takes fresh nodes from graph(), so marks made by one test never reach
 * another.
 */
package melvolix.bot;

import static org.junit.jupiter.api.Assertions.*;

import heurgame.PlayerToken;
import melvolix.graph.KEdge;
import melvolix.graph.KGraphFactory;
import melvolix.graph.KNode;

import org.junit.jupiter.api.Test;

class KNanoBotTest {
	/** (0,0)-(1,0)-(2,0) and (1,0)-(1,1), (2,0)-(2,1). */
	static KNode[] graph() {
		KNode[] p = {new KNode(null, 0, 0, 0), new KNode(null, 1, 1, 0), new KNode(null, 2, 2, 0),
				new KNode(null, 3, 1, 1), new KNode(null, 4, 2, 1)};
		// getNodes returns new, renumbered KNodes in order of first appearance in the edges, which
		// here keeps index i on the point of p[i].
		return KGraphFactory.buildFromParts(p, new KEdge[] {new KEdge(p[0], p[1]), new KEdge(p[1], p[2]),
				new KEdge(p[1], p[3]), new KEdge(p[2], p[4])}).getNodes();
	}

	@Test
	void followsProgramSkippingBlockedAndUnknownThenStuck() {
		// Trace: U is off the graph and X is skipped, so R reaches nodes[1]. D there hits the
		// marked nodes[3], so the search wraps to R and reaches nodes[2]. D then reaches nodes[4],
		// where every direction is off-graph or munched.
		KNode[] nodes = graph();
		nodes[3].mark();
		KNanoBot bot = new KNanoBot("U X R D", nodes[0]);
		assertTrue(nodes[0].isMarked());
		bot.move();
		assertSame(nodes[1], bot.getCurrentLocation());
		bot.move();
		assertSame(nodes[2], bot.getCurrentLocation());
		bot.move();
		assertSame(nodes[4], bot.getCurrentLocation());
		assertNull(bot.nextMove());
		bot.move();
		assertSame(nodes[4], bot.getCurrentLocation());
		assertEquals(4, bot.getNodesMunched());
		assertEquals("UUKNOWNRD", bot.getCode());
	}

	@Test
	void killStopsAndClearRestarts() {
		KNode[] nodes = graph();
		KNanoBot bot = new KNanoBot("R", nodes[0]);
		bot.move();
		bot.kill();
		bot.move();
		assertFalse(bot.isAlive());
		assertSame(nodes[1], bot.getCurrentLocation());
		bot.clear();
		assertTrue(bot.isAlive());
		assertSame(nodes[0], bot.getCurrentLocation());
		assertEquals(1, bot.getNodesMunched());
	}

	@Test
	void nextOLDMoveStartsAtTheCurrentInstruction() {
		KNode[] nodes = graph();
		KNanoBot bot = new KNanoBot("R D", nodes[1]);
		assertSame(nodes[2], bot.nextMove());
		assertSame(nodes[2], bot.nextOLDMove());
	}

	@Test
	void wranglerRefusesSecondBotOfOnePlayerOnOneNode() {
		KNode[] nodes = graph();
		PlayerToken alice = new PlayerToken("alice"), bob = new PlayerToken("bob");
		KNanoBotWrangler wrangler = new KNanoBotWrangler();
		assertTrue(wrangler.addNanoBot(alice, new KNanoBot("R", nodes[0])));
		assertFalse(wrangler.addNanoBot(alice, new KNanoBot("D", nodes[0])));
		assertTrue(wrangler.addNanoBot(bob, new KNanoBot("D", nodes[0])));
		assertTrue(wrangler.addNanoBot(alice, new KNanoBot("D", nodes[1])));
		assertEquals(2, wrangler.getNanoBots(alice).size());
		assertEquals(1, wrangler.getNanoBots(bob).size());
	}
}
