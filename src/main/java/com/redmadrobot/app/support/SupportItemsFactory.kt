/*
 * Builds a fixed support menu tree from string resources and RequestEnums values. Construction
 * fills items with seven top-level entries, three of which are groups made by the private build
 * functions, and separately builds complaintGroup from the driver-complaint leaves. Each build
 * function creates new lists and items on every call, so each factory instance owns its own tree.
 * Nothing here reads input, so every instance produces the same structure.
 */
package com.redmadrobot.app.support

import com.redmadrobot.model.complaint.RequestEnums
import ru.rutaxi.vezet.R

/**
 * On creation, Kotlin runs the items initializer, then the complaintGroup initializer, then init,
 * in declaration order; init depends on items having been created first.
 */
class SupportItemsFactory {

  /**
   * Top-level menu entries, filled only by init; the val fixes the reference, but the list stays
   * mutable, so callers who add or remove entries change this instance's menu.
   */
  val items = arrayListOf<SupportItem>()

  /**
   * Driver-complaint group, kept apart from items: it is not one of the seven top-level entries.
   * The group and all eight of its children set commentRequired to true, so any choice made
   * through it expects a comment.
   */
  val complaintGroup = SupportItem.SupportGroup(
      R.string.support_complain_on_driver,
      buildComplaintItems(),
      true
  )

  /**
   * Four direct requests and three groups; the forgotten-thing entry is a CONSULTATION, while
   * illegal actions, accident and human loss are EMERGENCY_REQUEST leaves, and each direct request
   * uses the same name for its subject and its reason.
   */
  init {
    // None of these entries pass summary or commentRequired, so each leaf here gets summary HELP
    // and commentRequired false, and each group gets commentRequired false from the SupportGroup
    // default.
    items.addAll(arrayListOf(
        SupportItem.ServiceRequestItem(
            R.string.support_forgotten_thing,
            RequestEnums.RequestType.CONSULTATION,
            RequestEnums.ComplaintSubject.FORGOTTEN_THING,
            RequestEnums.ComplaintReason.FORGOTTEN_THING),
        SupportItem.SupportGroup(
            R.string.support_product,
            buildProductItems()),
        SupportItem.SupportGroup(
            R.string.support_tariff,
            buildTariffItems()),
        SupportItem.SupportGroup(
            R.string.support_feedback,
            buildFeedbackItems()),
        SupportItem.ServiceRequestItem(
            R.string.support_driver_illegal_actions,
            RequestEnums.RequestType.EMERGENCY_REQUEST,
            RequestEnums.ComplaintSubject.DRIVER_ILLEGAL_ACTIONS,
            RequestEnums.ComplaintReason.DRIVER_ILLEGAL_ACTIONS),
        SupportItem.ServiceRequestItem(
            R.string.support_accident,
            RequestEnums.RequestType.EMERGENCY_REQUEST,
            RequestEnums.ComplaintSubject.ACCIDENT,
            RequestEnums.ComplaintReason.ACCIDENT),
        SupportItem.ServiceRequestItem(
            R.string.support_human_loss,
            RequestEnums.RequestType.EMERGENCY_REQUEST,
            RequestEnums.ComplaintSubject.HUMAN_LOSS,
            RequestEnums.ComplaintReason.HUMAN_LOSS)
    ))
  }

  /**
   * Builds the eight leaves for complaintGroup; all share COMPLAINT and COMPLAINT_ON_DRIVER and
   * differ only in ComplaintReason. Each passes commentRequired by name, so it can skip summary
   * and keep HELP.
   */
  private fun buildComplaintItems(): ArrayList<SupportItem> {
    val complaintItems = arrayListOf<SupportItem>()
    // Copying into the new list gives each call its own ArrayList, which the caller may change
    // without touching any other build.
    complaintItems.addAll(arrayListOf(
        SupportItem.ServiceRequestItem(R.string.support_customer_focus,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_DRIVER,
            RequestEnums.ComplaintReason.CUSTOMER_FOCUS, commentRequired = true),
        SupportItem.ServiceRequestItem(R.string.support_financial_claim,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_DRIVER,
            RequestEnums.ComplaintReason.FINANCIAL_CLAIM, commentRequired = true),
        SupportItem.ServiceRequestItem(R.string.support_driver_cancel_request,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_DRIVER,
            RequestEnums.ComplaintReason.DRIVER_CANCEL_REQUEST, commentRequired = true),
        SupportItem.ServiceRequestItem(R.string.support_rudeness,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_DRIVER,
            RequestEnums.ComplaintReason.RUDENESS, commentRequired = true),
        SupportItem.ServiceRequestItem(R.string.support_route,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_DRIVER,
            RequestEnums.ComplaintReason.ROUTE, commentRequired = true),
        SupportItem.ServiceRequestItem(R.string.support_traffic_violation,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_DRIVER,
            RequestEnums.ComplaintReason.TRAFFIC_VIOLATION, commentRequired = true),
        SupportItem.ServiceRequestItem(R.string.support_ride_without_passenger,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_DRIVER,
            RequestEnums.ComplaintReason.RIDE_WITHOUT_PASSENGER, commentRequired = true),
        SupportItem.ServiceRequestItem(R.string.support_other,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_DRIVER,
            RequestEnums.ComplaintReason.OTHER, commentRequired = true)
    ))
    // complaintGroup keeps this list as its items.
    return complaintItems
  }

  /**
   * Builds the product section of thirteen entries: three PRODUCT/PROBLEMS leaves, one nested
   * group, six more PRODUCT/PROBLEMS leaves, then three PRODUCT leaves with subject CONSULTATION.
   * The nested group is the only group inside another group in this tree, so code walking it must
   * recurse more than one level.
   */
  private fun buildProductItems(): ArrayList<SupportItem> {
    val productItems = arrayListOf<SupportItem>()
    // Inside the nested group, all three leaves use CONSULTATION with subject BLACK_LIST, and the
    // group itself takes the default commentRequired false.
    productItems.addAll(arrayListOf(
        SupportItem.ServiceRequestItem(R.string.support_incorrect_charge,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.PROBLEMS,
            RequestEnums.ComplaintReason.INCORRECT_CHARGE),
        SupportItem.ServiceRequestItem(R.string.support_bank_card,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.PROBLEMS,
            RequestEnums.ComplaintReason.BANK_CARD),
        SupportItem.ServiceRequestItem(R.string.support_promos,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.PROBLEMS,
            RequestEnums.ComplaintReason.PROMOS),
        SupportItem.SupportGroup(
            R.string.support_can_not_complete_the_order,
            arrayListOf(
                SupportItem.ServiceRequestItem(R.string.support_consultation,
                    RequestEnums.RequestType.CONSULTATION,
                    RequestEnums.ComplaintSubject.BLACK_LIST,
                    RequestEnums.ComplaintReason.CONSULTATION),
                SupportItem.ServiceRequestItem(R.string.support_black_list_removal,
                    RequestEnums.RequestType.CONSULTATION,
                    RequestEnums.ComplaintSubject.BLACK_LIST,
                    RequestEnums.ComplaintReason.BLACKLIST_REMOVAL),
                SupportItem.ServiceRequestItem(R.string.support_other,
                    RequestEnums.RequestType.CONSULTATION,
                    RequestEnums.ComplaintSubject.BLACK_LIST,
                    RequestEnums.ComplaintReason.OTHER)
            )),
        SupportItem.ServiceRequestItem(R.string.support_app_not_working,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.PROBLEMS,
            RequestEnums.ComplaintReason.APP_NOT_WORKING),
        SupportItem.ServiceRequestItem(R.string.support_sms_not_come,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.PROBLEMS,
            RequestEnums.ComplaintReason.SMS_NOT_COME),
        SupportItem.ServiceRequestItem(R.string.support_customer_support_dial,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.PROBLEMS,
            RequestEnums.ComplaintReason.CUSTOMER_SUPPORT_DIAL),
        SupportItem.ServiceRequestItem(R.string.support_connection_with_driver,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.PROBLEMS,
            RequestEnums.ComplaintReason.CONNECTION_WITH_DRIVER),
        SupportItem.ServiceRequestItem(R.string.support_addresses,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.PROBLEMS,
            RequestEnums.ComplaintReason.ADDRESSES),

        SupportItem.ServiceRequestItem(R.string.support_app_not_connecting,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.PROBLEMS,
            RequestEnums.ComplaintReason.APP_NOT_CONNECTING),
        SupportItem.ServiceRequestItem(R.string.support_profile_change,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.CONSULTATION,
            RequestEnums.ComplaintReason.PROFILE_CHANGE),
        SupportItem.ServiceRequestItem(R.string.support_consultation_rider_application,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.CONSULTATION,
            RequestEnums.ComplaintReason.CONSULTATION_RIDER_APPLICATION),
        SupportItem.ServiceRequestItem(R.string.support_other,
            RequestEnums.RequestType.PRODUCT,
            RequestEnums.ComplaintSubject.CONSULTATION,
            RequestEnums.ComplaintReason.OTHER)
    ))
    // A new list on each call, so the product group owned by one factory never shares entries with
    // another factory's.
    return productItems
  }

  /**
   * Builds four CONSULTATION/TARIFF leaves that differ only in ComplaintReason; none set summary
   * or commentRequired, so they get HELP and false.
   */
  private fun buildTariffItems(): ArrayList<SupportItem> {
    val tariffItems = arrayListOf<SupportItem>()
    // The last entry reuses R.string.support_other, which also labels the last entries of the
    // complaint, product, nested blacklist and feedback lists. Since several items share this
    // stringId, code telling items apart must compare their enums, not the label.
    tariffItems.addAll(arrayListOf(
        SupportItem.ServiceRequestItem(R.string.support_order_information,
            RequestEnums.RequestType.CONSULTATION,
            RequestEnums.ComplaintSubject.TARIFF,
            RequestEnums.ComplaintReason.ORDER_INFORMATION),
        SupportItem.ServiceRequestItem(R.string.support_tariff_information,
            RequestEnums.RequestType.CONSULTATION,
            RequestEnums.ComplaintSubject.TARIFF,
            RequestEnums.ComplaintReason.TARIFF_INFORMATION),
        SupportItem.ServiceRequestItem(R.string.support_bonuses,
            RequestEnums.RequestType.CONSULTATION,
            RequestEnums.ComplaintSubject.TARIFF,
            RequestEnums.ComplaintReason.BONUSES),
        SupportItem.ServiceRequestItem(R.string.support_other,
            RequestEnums.RequestType.CONSULTATION,
            RequestEnums.ComplaintSubject.TARIFF,
            RequestEnums.ComplaintReason.OTHER)
    ))
    // Returned list becomes the items of the tariff group built in init.
    return tariffItems
  }

  /**
   * Builds seven feedback leaves whose request types differ: gratitude is a CONSULTATION with
   * reason OTHER, media is an EMERGENCY_REQUEST, and the other five are COMPLAINTs about company
   * work or the operator.
   */
  private fun buildFeedbackItems(): ArrayList<SupportItem> {
    val feedbackItems = arrayListOf<SupportItem>()
    // All seven take the default summary HELP and commentRequired false, unlike the driver
    // complaints, even though most of these are also of type COMPLAINT.
    feedbackItems.addAll(arrayListOf(
        SupportItem.ServiceRequestItem(R.string.support_gratitude,
            RequestEnums.RequestType.CONSULTATION,
            RequestEnums.ComplaintSubject.GRATITUDE,
            RequestEnums.ComplaintReason.OTHER),
        SupportItem.ServiceRequestItem(R.string.support_complaint_on_long_time_assigning,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_COMPANY_WORK,
            RequestEnums.ComplaintReason.COMPLAINT_ON_LONG_TIME_ASSIGNING),
        SupportItem.ServiceRequestItem(R.string.support_complaint_on_advertising,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_COMPANY_WORK,
            RequestEnums.ComplaintReason.COMPLAINT_ON_ADVERTISING),
        SupportItem.ServiceRequestItem(R.string.support_complaint_on_support,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_COMPANY_WORK,
            RequestEnums.ComplaintReason.COMPLAINT_ON_SUPPORT),
        SupportItem.ServiceRequestItem(R.string.support_complaint_on_operator,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_OPERATOR,
            RequestEnums.ComplaintReason.COMPLAINT_ON_OPERATOR),
        SupportItem.ServiceRequestItem(R.string.support_media,
            RequestEnums.RequestType.EMERGENCY_REQUEST,
            RequestEnums.ComplaintSubject.MEDIA,
            RequestEnums.ComplaintReason.MEDIA),
        SupportItem.ServiceRequestItem(R.string.support_other,
            RequestEnums.RequestType.COMPLAINT,
            RequestEnums.ComplaintSubject.COMPLAINT_ON_COMPANY_WORK,
            RequestEnums.ComplaintReason.OTHER)
    ))
    // As with every builder here, the list and its items are created fresh on each call.
    return feedbackItems
  }
}
