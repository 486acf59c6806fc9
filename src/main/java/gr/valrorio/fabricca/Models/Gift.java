package gr.valrorio.fabricca.Models;

/**
 * A gift of the club, as the status reply lists it under "gifts". The app parses the list but
 * reads none of its fields, so none are declared.
 */
public class Gift
{
}
