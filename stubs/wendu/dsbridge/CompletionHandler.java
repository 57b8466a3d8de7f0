// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served by any registry): how an
// asynchronous bridge method hands its result back to the page's JavaScript callback.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
