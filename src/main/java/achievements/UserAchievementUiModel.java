/*
 * Holds a fixed achievement display record that adds an int id and an int score to the icon, name,
 * description and relative date-time values. All six fields take part in equality, hashing and the
 * text form, so two records with the same id but a different score are unequal. Every field is
 * final and set only by the constructor.
 */
package achievements;

import kotlin.jvm.internal.Intrinsics;

public final class UserAchievementUiModel {
  private final int achievementDescription;
  private final int achievementIcon;
  private final int achievementName;
  private final String formattedRelativeDateTime;
  private final int id;
  private final int score;
  public UserAchievementUiModel(int id, int achievementIcon, int achievementName,
      int achievementDescription, String formattedRelativeDateTime, int score) {
    this.id = id;
    this.achievementIcon = achievementIcon;
    this.achievementName = achievementName;
    this.achievementDescription = achievementDescription;
    this.formattedRelativeDateTime = formattedRelativeDateTime;
    this.score = score;
  }

  public final int getAchievementDescription() {
    return achievementDescription;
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
  public final int getId() {
    return id;
  }
  @Override
  public boolean equals(Object o) {
    if(this == o) return true;
    if(!(o instanceof UserAchievementUiModel)) {
      return false;
    }
    UserAchievementUiModel userAchievementUiModel = (UserAchievementUiModel)o;
    // The id is compared first, so records with different ids are rejected before any other field
    // is looked at.
    if(id != userAchievementUiModel.id) return false;
    if(achievementIcon != userAchievementUiModel.achievementIcon) return false;
    if(achievementName != userAchievementUiModel.achievementName) return false;
    if(achievementDescription != userAchievementUiModel.achievementDescription) return false;
    if(!Intrinsics.areEqual(formattedRelativeDateTime,
        userAchievementUiModel.formattedRelativeDateTime)) return false;
    // Score is compared last, after the string, matching its place at the end of the hash fold.
    if(score != userAchievementUiModel.score) return false;
    return true;
  }
  public final int getScore() {
    return score;
  }
  @Override
  public int hashCode() {
    // Folds the six fields with multiplier 31, wrapping on int overflow; with every int 1 and a
    // string hash of 0 the steps are 32, 993, 30784, 954304 and finally 954304*31+1 = 29583425.
    int _hash = (((((((Integer.hashCode(id)*31+Integer.hashCode(achievementIcon))*31+Integer.hashCode(achievementName))*31+Integer.hashCode(achievementDescription))*31+formattedRelativeDateTime.hashCode())*31+Integer.hashCode(score))));
    return _hash;
  }

  @Override
  public String toString() {
    // Lists all six fields in constructor order, so the text shows each value that equality
    // compares.
    return "UserAchievementUiModel(id=" + id + ", achievementIcon=" + achievementIcon + ", achievementName=" + achievementName + ", achievementDescription=" + achievementDescription + ", formattedRelativeDateTime=" + formattedRelativeDateTime + ", score=" + score + ")";
  }
}
