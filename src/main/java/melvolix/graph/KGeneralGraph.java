/*
 * Builds a graph by copying the nodes that end the given edges into fresh KNode objects numbered
 * from zero, then rebuilding each edge between the copies. Neighbors come from scanning the whole
 * edge array. getConnectedComponents works through node marks: it clears them, marks nodes with a
 * depth-first walk, builds one graph per walk through KGraphFactory, and clears the marks again,
 * so marks set before the call are lost.
 */
package melvolix.graph;

import java.util.Vector;

class KGeneralGraph implements KGraph{
   private KNode[] nodes;
   private KEdge[] edges;
   private int width;
   private int height;
   
   protected KGeneralGraph(KNode[] inNodes, KEdge[] inEdges){
      reassignNodes(inEdges);
   }
   
   /**
    * New ids follow the order in which a node id first shows up across the edges, first end before
    * second; for edges (7,3) and (3,9) node 7 becomes 0, node 3 becomes 1 and node 9 becomes 2.
    */
   private void reassignNodes(KEdge[] inEdges){
      Vector knownInformation = new Vector();
      Vector knownNodes = new Vector();
      int width=0;
      int height=0;
      
      for(int i=0; i<inEdges.length; i++){
         KNode[] ends = inEdges[i].getNodes();
         Integer a = new Integer(ends[0].getId());
         Integer b = new Integer(ends[1].getId());
         if(!knownNodes.contains(a)){
            knownNodes.add(a);
            knownInformation.add(ends[0]);
            if(ends[0].getX()>width){
               width=ends[0].getX();
            }
            if(ends[0].getY()>height){
               height=ends[0].getY();
            }
         }
         if(!knownNodes.contains(b)){
            knownNodes.add(b);
            knownInformation.add(ends[1]);
            if(ends[1].getX()>width){
               width=ends[1].getX();
            }
            if(ends[1].getY()>height){
               height=ends[1].getY();
            }
         }
      }
      
      nodes = new KNode[knownNodes.size()];
      for(int i=0; i<nodes.length; i++){
         KNode basis = (KNode)knownInformation.get(i);
         nodes[i] = new KNode(this,i,basis.getX(),basis.getY());
      }
      
      edges = new KEdge[inEdges.length];
      for(int e=0; e<edges.length; e++){
         KEdge original = inEdges[e];
         KNode[] nodeRef = original.getNodes();
         int idOldOne = nodeRef[0].getId();
         int idOldTwo = nodeRef[1].getId();
         // indexOf on the list of old ids gives the new index, because knownNodes and
         // knownInformation were filled in step.
         int newIdOne = knownNodes.indexOf(new Integer(idOldOne));
         int newIdTwo = knownNodes.indexOf(new Integer(idOldTwo));
         edges[e] = new KEdge(nodes[newIdOne],nodes[newIdTwo]);
      }
      // Width and height are one past the largest coordinate seen, so nodes with x from 0 to 3
      // give a width of 4; both are at least 1 since the maxima start at 0.
      this.width = width+1;
      this.height = height+1;
   }
   
   public KNode[] getNodes(){
      return nodes;
   }
   
   public KEdge[] getUniqueEdges(){
      return edges;
   }
   
   public KGraph[] getConnectedComponents() {
      clear();
      boolean allSeen = false;
      Vector graphs = new Vector();
      while(!allSeen) {
	  allSeen = true;
	  int index=0;
	  // index stops at the first unmarked node, which seeds the next component.
	  for(index=0; index<nodes.length; index++) {
	      allSeen = allSeen && nodes[index].isMarked();
	      if(!allSeen) {
		  break;
	      }
	  }
	  if(allSeen) {
	      break;
	  }

	  Vector ccNodes = new Vector();
	  Vector ccEdges = new Vector();
	  connectedComponentBuilder(nodes[index], ccNodes, ccEdges);
	  KNode newNodes[] = new KNode[ccNodes.size()];
	  KEdge newEdges[] = new KEdge[ccEdges.size()];
	  for(int i=0; i < newNodes.length; i++) {
	      newNodes[i] = (KNode)ccNodes.get(i);
	  }
	  for(int j=0; j<newEdges.length; j++) {
	      newEdges[j] = (KEdge)ccEdges.get(j);
	  }
	  graphs.add(KGraphFactory.buildFromParts(newNodes, newEdges));
      }
      
      KGraph[] cc = new KGraph[graphs.size()];
      for(int i=0; i<graphs.size(); i++) {
	  cc[i] = (KGraph)graphs.get(i);
      }

      clear();
      return cc;
   }
   
   /**
    * Recursive depth-first walk: an edge is recorded only when its far end is unmarked at the
    * moment start is expanded, and the second check skips neighbors already reached by an earlier
    * branch of the recursion.
    */
   private void connectedComponentBuilder(KNode start, Vector vnodes, Vector vedges) {
      vnodes.add(start);
      start.mark();
      KEdge[] neighbors = getNeighbors(start);
      Vector otherlist = new Vector();
      KNode next;
      for(int n=0; n<neighbors.length; n++) {	  
	  KNode other = neighbors[n].getOther(start);
	  if(!other.isMarked()) {
	      otherlist.add(other);
	      vedges.add(neighbors[n]);
	  }
      }
      for(int i=0; i<otherlist.size(); i++) {
	  next = (KNode)otherlist.get(i);
	  if(!next.isMarked()) connectedComponentBuilder(next, vnodes, vedges);
      }
   }
   
   public void clear() {
      for(int i=0; i<nodes.length; i++) {
	  nodes[i].clear();
      }
   }
   
   /**
    * Returns, in edge-array order, every edge for which doesContain(n) is true, or an empty array
    * when there are none.
    */
   public KEdge[] getNeighbors(KNode n) {
      Vector neighbors = new Vector();
      for(int i=0; i<edges.length; i++) {
	  KEdge test = edges[i];
	  if(test.doesContain(n)) {
            neighbors.add(test);
	  }
      }
      KEdge[] ret = new KEdge[neighbors.size()];
      for(int i=0; i<ret.length; i++) {
	  ret[i]=(KEdge)neighbors.get(i);
      }
      return ret;
   }
   
   public int getWidth(){
      return this.width;
   }
   
   public int getHeight(){
      return this.height;
   }
   

}
