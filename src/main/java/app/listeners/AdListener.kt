package app.listeners

/** Host of the promo card that shows ads. */
interface AdListener
