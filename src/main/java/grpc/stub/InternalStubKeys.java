package grpc.stub;

import game.JoinGameLambdas;
import navigation.NavigationState;

import java.util.logging.Logger;

public abstract class InternalStubKeys {

    static {
        Logger.getLogger(InternalStubKeys.class.getName());
        String sEnableRejectRunnable = System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE");
        // An unset or empty variable skips parsing entirely; any text other than "true" parses as
        // false.
        if (!NavigationState.isNullOrEmpty(sEnableRejectRunnable)) {
            Boolean.parseBoolean(sEnableRejectRunnable);
        }
    }

    public static final JoinGameLambdas stubType = new JoinGameLambdas("internal-stub-type", 2);

}
