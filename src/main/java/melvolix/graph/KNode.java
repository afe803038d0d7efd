package melvolix.graph;

import java.awt.Point;

/**
 * A node of a KGraph at a grid point. Its mark tells whether it has been munched (or, while
 * components are built, visited).
 */
public class KNode {
   private KGraph graph;
   private int id;
   private Point point;
   private boolean marked;
   
   public KNode(KGraph graph, int id, int x, int y){
      this.graph = graph;
      this.id = id;
      this.point = new Point(x, y);
   }
   
   public int getId(){
      return id;
   }
   
   public int getX(){
      return point.x;
   }
   
   public int getY(){
      return point.y;
   }
   
   public Point getPoint(){
      return point;
   }
   
   public void mark(){
      marked = true;
   }
   
   public boolean isMarked(){
      return marked;
   }
   
   public void clear(){
      marked = false;
   }
   
   /**
    * The nodes joined to this one by an edge of its graph.
    */
   public KNode[] getNeighbors(){
      KEdge[] edges = graph.getNeighbors(this);
      KNode[] others = new KNode[edges.length];
      for(int i=0; i<edges.length; i++){
         others[i] = edges[i].getOther(this);
      }
      return others;
   }
   
   public String toString(){
      return id + "(" + point.x + "," + point.y + ")";
   }
}
