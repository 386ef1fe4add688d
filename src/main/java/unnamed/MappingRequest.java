/* A request to map values to their source. */
package unnamed;

public final class MappingRequest {
    public final Object source;

    public MappingRequest(Object source) {
        this.source = source;
    }
}
