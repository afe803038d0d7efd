package melvolix;

import heurgame.PlayerToken;

import java.util.Arrays;
import java.util.Vector;

import melvolix.bot.KNanoBot;
import melvolix.bot.KNanoBotWrangler;
import melvolix.bot.NanoBot;
import melvolix.graph.KEdge;
import melvolix.graph.KGraph;
import melvolix.graph.KGraphFactory;
import melvolix.graph.KNode;
import melvolix.graph.Node;
import melvolix.graph.NodeSet;

/**
 * The example start: it does the game framework's part. It builds a graph, runs two players'
 * KNanoBots through a wrangler, then simulates two NanoBots on a NodeSet board.
 */
public class Example {
	public static void main(String[] args) {
		// Two parts, an L of three nodes and a pair; node 9 has no edge and is left out.
		KNode[] parts = {new KNode(null, 10, 0, 0), new KNode(null, 11, 1, 0), new KNode(null, 12, 1, 1),
				new KNode(null, 13, 3, 0), new KNode(null, 14, 3, 1), new KNode(null, 9, 5, 5)};
		KEdge[] edges = {new KEdge(parts[0], parts[1]), new KEdge(parts[1], parts[2]), new KEdge(parts[3], parts[4])};
		KGraph graph = KGraphFactory.buildFromParts(parts, edges);
		KNode[] nodes = graph.getNodes();
		System.out.println("graph nodes " + Arrays.toString(nodes) + " width " + graph.getWidth() + " height " + graph.getHeight());
		KGraph[] components = graph.getConnectedComponents();
		for(int c=0; c<components.length; c++) {
			System.out.println("component " + c + ": " + Arrays.toString(components[c].getNodes()));
		}

		KNanoBotWrangler wrangler = new KNanoBotWrangler();
		PlayerToken[] players = {new PlayerToken("alice"), new PlayerToken("bob")};
		wrangler.addNanoBot(players[0], new KNanoBot("R D", nodes[0]));
		System.out.println("second bot of alice on " + nodes[0] + " taken: " + wrangler.addNanoBot(players[0], new KNanoBot("U", nodes[0])));
		wrangler.addNanoBot(players[1], new KNanoBot("L U", nodes[4]));
		for(int p=0; p<players.length; p++) {
			Vector bots = wrangler.getNanoBots(players[p]);
			for(int b=0; b<bots.size(); b++) {
				KNanoBot bot = (KNanoBot)bots.get(b);
				while(bot.nextMove()!=null) {
					bot.move();
				}
				bot.kill();
				System.out.println(players[p] + ": bot " + bot.getCode() + " munched " + bot.getNodesMunched() + " nodes, last on " + bot.getCurrentLocation());
			}
		}

		// A line of four nodes; the second bot starts a tick later from the other end.
		NodeSet board = new NodeSet();
		board.SLEEP = 0;
		board.ANI_SLEEP = 0;
		for(int i=0; i<4; i++) {
			board.addNode(new Node(i, i, 0));
		}
		for(int i=0; i<3; i++) {
			board.addEdge(i, i+1);
		}
		board.addBot(new NanoBot(new int[] {KNanoBot.RIGHT}, board.getNode(0), 0, board));
		board.addBot(new NanoBot(new int[] {KNanoBot.LEFT}, board.getNode(3), 1, board));
		board.runSim();
		System.out.print(board);
		for(int i=0; i<board.getNodeSize(); i++) {
			System.out.println("node " + board.getNode(i) + " munched: " + board.getNode(i).isMarked());
		}
		for(int b=0; b<board.getBotSize(); b++) {
			System.out.println("bot " + b + " on node " + board.getBot(b).getNode() + " alive: " + board.getBot(b).isAlive());
		}
	}
}
