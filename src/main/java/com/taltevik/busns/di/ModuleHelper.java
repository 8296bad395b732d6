/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.taltevik.busns.di;

class ModuleHelper {
}
