package com.klarna.mobile.sdk.osm

/** The on-site messaging client parameters (OSMClientParams) under the name the OSM classes use. */
internal typealias OsmClientParams = OSMClientParams
