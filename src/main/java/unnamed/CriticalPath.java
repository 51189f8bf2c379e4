/*
 * Computes bounding times over a graph of CriticalPathNode objects by recursing from a node
 * through its links. computeLatestStart keeps the minimum time reached and computeEarliestFinish
 * the maximum, and the two mirror each other step for step. A node whose activity is a
 * DummyActivity ends the recursion and returns the given time unchanged. Links that are not
 * CriticalPathNode objects are skipped.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPath {
   public ProjectActivity rootNode;
   public ArrayList edges;

   /**
    * The result never exceeds start, because latest begins at start and only shrinks. Each linked
    * node of a different activity is visited with start plus that node's slack.
    */
   public static long computeLatestStart(CriticalPathNode node, long start) {
      ProjectActivity activity = node.activity;
      ArrayList links = node.links;
      if (activity instanceof DummyActivity) {
         return start;
      } else {
         int count = links.size();
         long latest = start;

         for (int i = 0; i < count; i++) {
            NodeLink link = (NodeLink) links.get(i);
            if (link instanceof CriticalPathNode) {
               CriticalPathNode next = (CriticalPathNode) link;
               if (next.activity != activity) {
                  latest = Math.min(latest, computeLatestStart(next, next.slack + start));
               }
            }
         }

         CriticalPathNode endNode = activity.endNode;
         CriticalPathNode startNode = activity.startNode;
         long result = latest;
         // At an activity's end node the walk also steps back to its start node, subtracting the
         // duration. Example: start 10, duration 4 and start-node slack 1 give shifted 6 and a
         // bound of 5, so the result is at most 5.
         if (node == endNode) {
            long shifted = start - activity.getDuration();
            result = Math.min(
               Math.min(latest, computeLatestStart(startNode, shifted)),
               shifted - startNode.slack
            );
         }

         return result;
      }
   }

   /**
    * The result is never below start, because earliest begins at start and only grows. Linked
    * nodes of other activities are visited with start plus their slack.
    */
   public static long computeEarliestFinish(CriticalPathNode node, long start) {
      ProjectActivity activity = node.activity;
      ArrayList links = node.links;
      if (activity instanceof DummyActivity) {
         return start;
      } else {
         int count = links.size();
         long earliest = start;

         for (int i = 0; i < count; i++) {
            NodeLink link = (NodeLink) links.get(i);
            if (link instanceof CriticalPathNode) {
               CriticalPathNode next = (CriticalPathNode) link;
               if (next.activity != activity) {
                  earliest = Math.max(earliest, computeEarliestFinish(next, next.slack + start));
               }
            }
         }

         CriticalPathNode startNode = activity.startNode;
         CriticalPathNode endNode = activity.endNode;
         long result = earliest;
         // At an activity's start node the duration is added and the end node visited. Example:
         // start 10, duration 4 and end-node slack 1 give shifted 14 and a bound of 13, so the
         // result is at least 14.
         if (node == startNode) {
            long shifted = activity.getDuration() + start;
            result = Math.max(
               Math.max(earliest, computeEarliestFinish(endNode, shifted)),
               shifted - endNode.slack
            );
         }

         return result;
      }
   }
}
