package co.pritanex.interloco.data.network.api.model;

/**
 * Reaction kinds, each with a lowercase wire name that toString returns. fromString matches that
 * name ignoring case, e.g. "NICE" gives NICE, and throws IllegalArgumentException when nothing
 * matches. fromOrdinal indexes values() directly, so it follows declaration order and throws for
 * an index outside 0 to 6.
 */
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

    public static ReactionType fromString(String name) {
        for (ReactionType r : values()) {
            if (name.equalsIgnoreCase(r.name)) {
                return r;
            }
        }
        throw new IllegalArgumentException("The given argument is not a reaction: " + name);
    }

    public static ReactionType fromOrdinal(int ordinal) {
        return values()[ordinal];
    }

    public boolean isNiceOrWhat() {
        return this == NICE || this == WHAT;
    }

    @Override
    public String toString() {
        return name;
    }
}
