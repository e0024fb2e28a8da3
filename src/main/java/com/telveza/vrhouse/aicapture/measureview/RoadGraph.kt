/*
 * Keeps a road network as segments and intersections linked by ID, and traces a closed loop
 * through it. The remove methods build a new RoadGraph instead of changing this one. getCycle
 * starts at leftBottom, leaves by getStartEdge, then follows getNextEdge's smallest turn, using
 * append to stop on a repeated step.
 */
package com.telveza.vrhouse.aicapture.measureview

import com.telveza.vrhouse.aicapture.datamodel.RoadIntersection
import com.telveza.vrhouse.aicapture.datamodel.RoadSegment
import com.telveza.vrhouse.aicapture.mathmodel.Vector2
import kotlin.math.atan2

class RoadGraph() {
    var edges: List<RoadSegment> = arrayListOf()
    var vertices: List<RoadIntersection> = arrayListOf()
    constructor(edges: List<RoadSegment>, vertices: List<RoadIntersection>) : this() {
        this.edges = edges
        this.vertices = vertices
    }
    /**
     * A segment with both ends on this vertex counts once.
     */
    fun degree(vertex: RoadIntersection): Int {
        return edges.filter { it.startId == vertex.ID || it.endId == vertex.ID }.size
    }
    fun connected(v: RoadIntersection): List<RoadSegment> {
        return edges.filter { it.startId == v.ID || it.endId == v.ID }
    }
    /**
     * Matches segments by ID, then drops any intersections left without segments.
     */
    fun removeEdges(toRemove: List<RoadSegment>): RoadGraph {
        val list = edges.filter { e -> toRemove.none { it.ID == e.ID } }
        return RoadGraph(list, vertices).removeZeroDegreeVertices()
    }
    /**
     * Neighbours left with zero degree stay in the result.
     */
    fun removeVertex(vertex: RoadIntersection): RoadGraph {
        val list = edges.filter { it.startId != vertex.ID && it.endId != vertex.ID }
        val vl = vertices.filter { it.ID != vertex.ID }
        return RoadGraph(list, vl)
    }
    fun removeZeroDegreeVertices(): RoadGraph {
        val list = vertices.filter { degree(it) > 0 }
        return RoadGraph(edges, list)
    }
    /**
     * Removes one degree-1 intersection and rescans the new graph, so chains of dead ends
     * collapse; returns this once none is left.
     */
    fun removeOneDegreeVertices(): RoadGraph {
        vertices.forEach {
            if (degree(it) == 1) {
                var c =  removeVertex(it)
                return c.removeOneDegreeVertices()
            }
        }
        return this
    }
    /**
     * The comparator puts larger u first, then larger v, so among (1,2), (3,0) and (3,5) the
     * result is (3,5). Only intersections with two or more segments qualify.
     */
    fun leftBottom(): RoadIntersection? {
        val list = vertices.filter { degree(it) > 1 }
        if (list.isNotEmpty()) {
            val r = list.sortedWith{ it1, it2 ->
                if (it1.position.u < it2.position.u || (it1.position.u == it2.position.u && it1.position.v < it2.position.v)) {
                    1
                } else {
                    -1
                }
            }
            return r.first()
        }
        return null
    }
    /**
     * An ID missing from vertices yields vertices[0]; an empty vertex list throws.
     */
    fun otherV(v: RoadIntersection, edge: RoadSegment): RoadIntersection {
        val id = if (edge.startId == v.ID) edge.endId else edge.startId
        return vertices.firstOrNull { it.ID == id } ?: vertices[0]
    }
    /**
     * atan2 gives the segment's direction from from, in the range -π to π.
     */
    fun radians(from:RoadIntersection, edge: RoadSegment): Float {
        val to = otherV(from, edge)
        return atan2(to.position.v - from.position.v, to.position.u - from.position.u)
    }
    /**
     * Takes the segment with the smallest direction angle; an empty list throws from first().
     */
    fun getStartEdge(start: RoadIntersection, edges: List<RoadSegment>): Pair<RoadIntersection, RoadSegment>{
        val sorted = edges.sortedWith{ it1, it2 ->
            compareValues(radians(start, it1), radians(start, it2))
        }
        return Pair(otherV(start, sorted.first()), sorted.first())
    }
    fun radians(p0: RoadIntersection, p1: RoadIntersection, p2: RoadIntersection): Float {
        val v0 = Vector2(p1.position.u - p0.position.u, p1.position.v - p0.position.v)
        val v1 = Vector2(p2.position.u - p1.position.u, p2.position.v - p1.position.v)
        return Vector2.angleBetweenVecAB(v0, v1)
    }
    /**
     * Drops every segment touching prev, including the one just walked, then takes the smallest
     * turn angle at current; a dead end throws from first().
     */
    fun getNextEdge(prev: RoadIntersection, current: RoadIntersection, edges: List<RoadSegment>): Pair<RoadIntersection, RoadSegment> {
        val sorted = edges.sortedWith { e1, e2 ->
            val radians0 = radians(prev, current, otherV(current, e1))
            val radians1 = radians(prev, current, otherV(current, e2))
            if (radians0 > radians1) {
                1
            } else {
                -1
            }
        }
        val list = sorted.filter { it.startId != prev.ID && it.endId != prev.ID }
        return Pair(otherV(current, list.first()), list.first())
    }

    fun getCycle(): Pair<List<RoadIntersection>, List<RoadSegment>>? {
        if (edges.size < 3 || vertices.size < 3) {
            return null
        }
        val start = leftBottom()
        if (start != null) {
            val vs = ArrayList<RoadIntersection>()
            val es = ArrayList<RoadSegment>()
            vs.add(start)
            var (prev, firstEdge) = getStartEdge(start, connected(start))
            append(vs, es, prev, firstEdge)
            var (next, e) = getNextEdge(start, prev, connected(prev))
            while (append(vs, es, next, e)) {
                // vs now starts and ends with start, and es holds each segment once.
                if (next.ID == start.ID) {
                    return Pair(vs, es)
                }
                var (a, b) = getNextEdge(prev, next, connected(next))
                prev = next
                next = a
                e = b
            }
        }
        return null
    }
    /**
     * Rejects v when the step from the last vertex to v already appears consecutively in vs: with
     * vs=[A,B,C,A], B is rejected because A→B is at index 0.
     */
    fun append(vs: ArrayList<RoadIntersection>, es: ArrayList<RoadSegment>, v: RoadIntersection, e: RoadSegment): Boolean {
        if (vs.isNotEmpty()) {
            val lastV = vs.last()
            for (i in 0 until vs.size - 1) {
                if (vs[i].ID == lastV.ID && vs[i+1].ID == v.ID) {
                    return false
                }
            }
        }
        vs.add(v)
        if (es.none { it.ID == e.ID }) {
            es.add(e)
        }
        return true
    }
}
