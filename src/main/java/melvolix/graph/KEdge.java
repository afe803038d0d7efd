/*
 * Holds two KNodes as an undirected edge, compared by reference; getOther returns two when given
 * one, otherwise one.
 */
package melvolix.graph;

public class KEdge {
   private KNode one;
   private KNode two;
   
   public KEdge(KNode one, KNode two){
      this.one = one;
      this.two = two;
   }
   
   public KNode[] getNodes(){
      return new KNode[] {one, two};
   }
   
   public boolean doesContain(KNode n){
      return one==n || two==n;
   }
   
   public KNode getOther(KNode n){
      return n==one ? two : one;
   }
}
