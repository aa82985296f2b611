/*
 * Lists the reaction kinds, each paired with the lowercase name that goes into request paths and
 * bodies. This name is also what toString returns.
 */
package co.pritanex.interloco.network.api.model;

public enum ReactionType {
    FLAG("flag"),
    NICE("nice"),
    WHAT("what"),
    NONE("none"),
    UNDO("undo"),
    DEFINED("defined"),
    COMMENT("comment");

    public final String name;

    ReactionType(String name) {
        this.name = name;
    }

    /**
     * Matching ignores case, so Nice gives NICE. An unknown string throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static ReactionType fromString(String interactionType) {
        for (ReactionType t : ReactionType.values()) {
            if (interactionType.equalsIgnoreCase(t.name)) {
                return t;
            }
        }
        throw new IllegalArgumentException("The given argument is not a reaction: " + interactionType);
    }

    /**
     * This depends on declaration order: 0 is FLAG, 1 is NICE and so on up to 6 for COMMENT. Any
     * other index throws ArrayIndexOutOfBoundsException, and reordering the constants changes what
     * each index maps to.
     */
    public static ReactionType fromOrdinal(int i) {
        return ReactionType.values()[i];
    }

    public final boolean isNiceOrWhat() {
        return this == NICE || this == WHAT;
    }

    /**
     * This returns the wire name, which Retrofit uses when a ReactionType fills a path segment.
     */
    @Override
    public final String toString() {
        return this.name;
    }
}
