package com.selrora.one_constellation.ui.activity;

/** Compile-only declaration (see pom.xml): the real file is still in src.excludes. */
public class AddUserDataActivity {
}
