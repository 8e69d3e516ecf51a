// Stand-in for the unavailable Firebase component factory interface.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
