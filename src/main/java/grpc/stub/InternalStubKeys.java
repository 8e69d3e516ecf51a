/*
 * Declares the CallOptions key named internal-stub-type, under which a stub type can be attached
 * to gRPC call options and read back.
 */
package grpc.stub;

import com.google.common.base.Strings;

import io.grpc.CallOptions;

import java.util.logging.Logger;

public abstract class InternalStubKeys {

    static {
        Logger.getLogger(InternalStubKeys.class.getName());
        String sEnableRejectRunnable = System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE");
        if (!Strings.isNullOrEmpty(sEnableRejectRunnable)) {
            Boolean.parseBoolean(sEnableRejectRunnable);
        }
    }

    public static final CallOptions.Key stubType = CallOptions.Key.create("internal-stub-type");

}
