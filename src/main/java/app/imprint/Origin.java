package app.imprint;

/**
 * Each constant carries the integer that is sent on the wire. findByValue must be updated whenever
 * a constant is added.
 */
public enum Origin {
    LEGIT(1),
    ALIEN(2);

    private final int value;

    Origin(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static Origin findByValue(int value) {
        // Values not listed here return null instead of throwing, so callers must be ready for an
        // absent result.
        switch (value) {
            case 1:
                return LEGIT;
            case 2:
                return ALIEN;
            default:
                return null;
        }
    }
}
