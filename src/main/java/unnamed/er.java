/* A key for elements that also stand under a base key; T casts an element to this key's type. */
package unnamed;

public final class er implements br {
    public final dr T;
    public final br U;

    public er(br baseKey, dr safeCast) {
        T = safeCast;
        U = baseKey instanceof er ? ((er) baseKey).U : baseKey;
    }
}
