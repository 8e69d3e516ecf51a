// Stand-in for the unavailable Firebase user-agent publisher; there is no component runtime, so its
// factory method returns a placeholder instance of this class.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public final class DefaultUserAgentPublisher {
    public static Object a(ComponentContainer container) {
        return new DefaultUserAgentPublisher();
    }
}
