/* A user's handle on a SharedResource. */
package unnamed;

public final class ResourceHandle {
    public final SharedResource resource;

    public ResourceHandle(SharedResource resource) {
        this.resource = resource;
    }
}
