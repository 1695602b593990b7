/*
 * Immutable value for one permission entry: the permission, a granted flag, an int icon, a title,
 * a description and a required flag, all final and set once by the constructor. equals, hashCode
 * and toString each use all six fields, so two instances built from equal values compare equal and
 * hash alike. Getters expose each field, with isGranted reading permissionGranted.
 */
package app.permissions;

import permission.WakeyPermission;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionModel {
   private final WakeyPermission permission;
   private final boolean permissionGranted;
   /**
    * Stored and compared as a plain int; nothing in this class interprets it.
    */
   private final int icon;
   private final String title;
   private final String description;
   private final boolean isRequired;

   public String toString() {
      return "PermissionModel(permission=" + this.permission + ", permissionGranted=" + this.permissionGranted + ", icon=" + this.icon + ", title=" + this.title + ", description=" + this.description + ", isRequired=" + this.isRequired + ")";
   }

   public int hashCode() {
      // A 31-based fold in field order: start from permission.hashCode(), then for each following
      // field multiply by 31 and add that field's hash. Boolean.hashCode gives 1231 for true and
      // 1237 for false, and int overflow simply wraps.
      return ((((this.permission.hashCode() * 31 + Boolean.hashCode(this.permissionGranted)) * 31 + Integer.hashCode(this.icon)) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + Boolean.hashCode(this.isRequired);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PermissionModel)) {
         return false;
      } else {
         PermissionModel model = (PermissionModel)other;
         // Object fields are compared with Intrinsics.areEqual and primitive fields with !=. The
         // first field that differs returns false.
         if (!Intrinsics.areEqual(this.permission, model.permission)) {
            return false;
         } else if (this.permissionGranted != model.permissionGranted) {
            return false;
         } else if (this.icon != model.icon) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, model.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, model.description)) {
            return false;
         } else if (this.isRequired != model.isRequired) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final String getDescription() {
      return this.description;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final WakeyPermission getPermission() {
      return this.permission;
   }

   public final boolean isGranted() {
      return this.permissionGranted;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isRequired() {
      return this.isRequired;
   }

   /**
    * permission, title and description go through Intrinsics.checkNotNullParameter; icon is a plain int and its range is not
    * checked.
    */
   public PermissionModel(WakeyPermission permission, boolean permissionGranted, int icon, String title, String description, boolean isRequired) {
      Intrinsics.checkNotNullParameter(permission, "permission");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      this.permission = permission;
      this.permissionGranted = permissionGranted;
      this.icon = icon;
      this.title = title;
      this.description = description;
      this.isRequired = isRequired;
   }
}
