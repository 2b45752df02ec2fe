package com.selrora.one_constellation;

/** Compile-only declaration (see pom.xml): the real file is still in src.excludes. */
public class MainActivity {
}
