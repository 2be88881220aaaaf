// The project's backend stand-in (used by tests and the start class; not part of the app):
// one endpoint, registered with Backend.handle(path, handler).
package backend;

@FunctionalInterface
public interface Handler {
    Reply handle(Call call) throws Exception;
}
