package com.melvitra.support.webservices.v2.domain;

// Stand-in for the maker's support library (com.melvitra.support, not served): an item of the ETF
// web service, known by type and id.
public interface Item {

  Integer getType();

  String getId();
}
