package ads

/** Ad settings of the consent manager (ConsentManager.adConfig); nothing reads or sets any yet. */
class AdConfig
