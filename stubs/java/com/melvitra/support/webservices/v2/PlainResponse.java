package com.melvitra.support.webservices.v2;

// Stand-in for the maker's support library (com.melvitra.support, not served): marks a parsed web
// service answer.
public interface PlainResponse {
}
