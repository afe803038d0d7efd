package melvolix.graph;

public class KGraphFactory {
   /**
    * The graph takes its nodes from the edges and numbers them anew, so the nodes given may
    * belong to no graph.
    */
   public static KGraph buildFromParts(KNode[] nodes, KEdge[] edges){
      return new KGeneralGraph(nodes, edges);
   }
}
