/*
 * Resolves each named drawable by reflection on the package's nested R$drawable class, handling
 * the names in argument order.
 */
package example;

/**
 * Looks up drawable ids by name, as a lookup such as Resources.getIdentifier does: the first
 * argument names the package, each further argument a drawable in that package's R$drawable.
 * Prints each name with its id in decimal and in hex. An unknown name ends in the
 * NoSuchFieldException of the lookup itself.
 */
public class DrawableId {
    public static void main(String[] args) throws ReflectiveOperationException {
        Class<?> drawables = Class.forName(args[0] + ".R$drawable");
        for (int i = 1; i < args.length; i++) {
            int id = drawables.getField(args[i]).getInt(null);
            // %08X pads to eight hex digits, so id 2131230944 prints as 0x7F0800E0.
            System.out.printf("%s %d 0x%08X%n", args[i], id, id);
        }
    }
}
