/*
 * Nests RoadIntersection values in a tree; omitting children gives each node its own new empty
 * list.
 */
package com.telveza.vrhouse.aicapture.datamodel

data class RoadIntersectionTreeNode(
    var data: RoadIntersection,
    var children: ArrayList<RoadIntersectionTreeNode> = ArrayList()
)
