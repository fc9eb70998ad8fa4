package app.dialog

/** Host of PromptDialog: a prompt with a request code reports its close button here. */
interface PromptHost : RequestHost
