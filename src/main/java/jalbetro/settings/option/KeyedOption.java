/*
 * Pairs a string key with its OptionValue; the constructor and fields are package-private, so only
 * this package can create or change one.
 */
package jalbetro.settings.option;

public class KeyedOption
{
    String key;
    OptionValue value;
    
    KeyedOption(String key, OptionValue value)
    {
        this.key = key;
        this.value = value;
    }
    
    public OptionValue getValue()
    {
        return this.value;
    }
    
    public String getKey()
    {
        return this.key;
    }
}
