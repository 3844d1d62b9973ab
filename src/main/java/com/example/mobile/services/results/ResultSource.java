package com.example.mobile.services.results;

/** Where a remote call puts its result. */
public class ResultSource<T> {
}
