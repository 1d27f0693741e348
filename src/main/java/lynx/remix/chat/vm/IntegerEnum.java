/*
 * Lets an implementing type, such as an enum, expose its int value through intValue.
 */
package lynx.remix.chat.vm;

public interface IntegerEnum {

    int intValue();

}
