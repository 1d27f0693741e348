package jalbetro.settings.option;

/**
 * One choice of an option setting: the label shown and the value stored.
 */
public class OptionValue
{
    private final String label;
    private final int value;

    public OptionValue(String label, int value)
    {
        this.label = label;
        this.value = value;
    }

    public String getLabel()
    {
        return this.label;
    }

    public int getValue()
    {
        return this.value;
    }

    @Override
    public String toString()
    {
        return this.label;
    }
}
