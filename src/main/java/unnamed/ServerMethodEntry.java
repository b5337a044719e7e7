/*
 * Mutable pair holding a gRPC server method descriptor and its call handler.
 */
package unnamed;

import io.grpc.ServerCallHandler;

public final class ServerMethodEntry {
  public ServerMethodDescriptor methodDescriptor;
  public ServerCallHandler callHandler;
}
