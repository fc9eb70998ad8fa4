// Stand-in for the privacy-sandbox ads library's topics request (package topics): the caller's sdk name.
package topics

class TopicsRequest(val adsSdkName: String = "")
