/*
 * Empty class with no fields or methods; it carries no state.
 */
package com.selrora.one_constellation.base;

public class BaseBean {
}
