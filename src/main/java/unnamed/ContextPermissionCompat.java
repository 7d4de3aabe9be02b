package unnamed;

/**
 * PermissionCompat under the name some callers use.
 */
public class ContextPermissionCompat extends PermissionCompat {
}
