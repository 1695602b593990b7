/*
 * Holds a fixed set of achievement display values: three ints for icon, name and description plus
 * a relative date-time string that is already formatted. Two instances built from the same four
 * values are equal and give the same hash, so collections treat them as one item.
 */
package achievements;

import kotlin.jvm.internal.Intrinsics;

public final class BasicUserAchievementUiModel {
  private final int achievementDescription;
  private final int achievementIcon;
  private final int achievementName;
  private final String formattedRelativeDateTime;
  public BasicUserAchievementUiModel(int achievementIcon, int achievementName,
      int achievementDescription, String formattedRelativeDateTime) {
    this.achievementIcon = achievementIcon;
    this.achievementName = achievementName;
    this.achievementDescription = achievementDescription;
    this.formattedRelativeDateTime = formattedRelativeDateTime;
  }

  public final int getAchievementIcon() {
    return achievementIcon;
  }
  public final int getAchievementName() {
    return achievementName;
  }
  public final String getFormattedRelativeDateTime() {
    return formattedRelativeDateTime;
  }
  @Override
  public boolean equals(Object o) {
    if(this == o) return true;
    if(!(o instanceof BasicUserAchievementUiModel)) {
      return false;
    }
    BasicUserAchievementUiModel basicUserAchievementUiModel = (BasicUserAchievementUiModel)o;
    // The int fields are checked in the order they feed the hash, and the first mismatch returns
    // false.
    if(achievementIcon != basicUserAchievementUiModel.achievementIcon) return false;
    if(achievementName != basicUserAchievementUiModel.achievementName) return false;
    if(achievementDescription != basicUserAchievementUiModel.achievementDescription) return false;
    // Intrinsics.areEqual compares the strings with equals and also counts two null references as
    // equal.
    if(!Intrinsics.areEqual(formattedRelativeDateTime,
        basicUserAchievementUiModel.formattedRelativeDateTime)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four fields with multiplier 31; for icon 1, name 2 and description 3 this gives
    // (1*31+2)*31+3 = 1026, then 1026*31 plus the string's hash.
    int _hash = ((((Integer.hashCode(achievementIcon)*31+Integer.hashCode(achievementName))*31+Integer.hashCode(achievementDescription))*31+formattedRelativeDateTime.hashCode()));
    return _hash;
  }

  @Override
  public String toString() {
    return "BasicUserAchievementUiModel(achievementIcon=" + achievementIcon + ", achievementName=" + achievementName + ", achievementDescription=" + achievementDescription + ", formattedRelativeDateTime=" + formattedRelativeDateTime + ")";
  }
}
