package melvolix.graph;

/**
 * A graph of KNodes joined by KEdges. Callers outside the package get one from KGraphFactory.
 */
public interface KGraph {
   public KNode[] getNodes();
   public KEdge[] getUniqueEdges();
   public KGraph[] getConnectedComponents();
   public void clear();
   public KEdge[] getNeighbors(KNode n);
   public int getWidth();
   public int getHeight();
}
