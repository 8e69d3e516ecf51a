// Stand-in for the unavailable Firebase component container: a marker passed to component
// factories; there is no component runtime behind it.
package com.google.firebase.components;

public interface ComponentContainer {
}
